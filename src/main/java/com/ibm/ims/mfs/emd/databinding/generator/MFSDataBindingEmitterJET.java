package com.ibm.ims.mfs.emd.databinding.generator;

import com.ibm.ims.mfs.emd.description.GeneralUtil;

import java.util.Iterator;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class MFSDataBindingEmitterJET
{
    private static final String copyright = 
      "Licensed Material - "
      + "Property of Examplesoft 5655-J38(C) Copyright Examplesoft Corp. 2007  All Rights Reserved. " +
      "US Government Users Restricted Rights - Use, duplication or disclosure " +
      "restricted by GSA ADP Schedule Contract with Examplesoft Corp. ";

    protected final String NL = System.getProperties().getProperty("line.separator");
    
    
    private GeneralUtil util = new GeneralUtil();
    
    public String generate(Object argument)
    {
        
        final StringBuffer stringbuffer = new StringBuffer();
        
        MFSDataBindingGenerationAdapter gen = (MFSDataBindingGenerationAdapter) argument;
        
        String outputClassName = gen.getClassName();
		String outdbname = MFSDataBindingGenerationAdapter.fill(outputClassName.replace("Page1Type", ""), ' ', 8);

    
stringbuffer.append("\r\npackage ");
stringbuffer.append(gen.getPackageName());
stringbuffer.append(";\r\n\r\nimport java.text.SimpleDateFormat;\r\nimport java.text.DecimalFormat;\r\nimport java.util.Date;\r\nimport java.beans.BeanInfo;\r\nimport java.beans.IntrospectionException;\r\nimport java.beans.Introspector;\r\nimport java.beans.PropertyDescriptor;\r\nimport java.lang.reflect.Method;\r\nimport com.ibm.etools.marshall.util.*;\r\nimport commonj.sdo.DataObject;\r\nimport javax.resource.cci.InteractionSpec;\r\nimport com.ibm.connector2.ims.ico.IMSInteractionSpec;\r\nimport commonj.connector.metadata.MetadataException;\r\n\r\n/**\r\n * @generated\r\n * Generated Class: ");
stringbuffer.append(gen.getClassName());
stringbuffer.append("\r\n */\r\n\r\npublic class ");
stringbuffer.append(gen.getClassName());
stringbuffer.append(" implements javax.resource.cci.Record, javax.resource.cci.Streamable, com.ibm.etools.marshall.RecordBytes, com.ibm.ims.mfs.emd.MFSSOARecord\r\n{\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tprivate byte[] buffer_ = null;\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tprivate static final int bufferSize_ =");
stringbuffer.append(gen.getTotalLength());
stringbuffer.append(";\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tprivate static final byte[] initializedBuffer_ = new byte[bufferSize_];\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tprivate static java.util.HashMap getterMap_ = null;\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tprivate java.util.HashMap valFieldNameMap_ = null;\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tprivate int offset = 4;\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tprivate java.io.InputStream inputStream = null;\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tprivate java.io.OutputStream outputStream = null;\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic static InteractionSpec ispec = null;\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tprivate Date currentDate = null;\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tprivate SimpleDateFormat simpleDateFormat = null;\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tprivate DecimalFormat decimalFormatter = null;");
stringbuffer.append("\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic IMSInteractionSpec getInteractionSpec() { ");
stringbuffer.append("\r\n\t\treturn (IMSInteractionSpec) ispec;  \r\n\t}");
stringbuffer.append("\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic void setInteractionSpec(IMSInteractionSpec is) {");
stringbuffer.append("\r\n\t\t ispec = is;  \r\n\t}");
stringbuffer.append("\r\n\n/**\r\n\t * @generated\r\n\t*/\r\n\tpublic boolean match (Object obj)\r\n\t{\r\n\t\t");
stringbuffer.append("if (((IMSInteractionSpec)ispec).getMapName().equalsIgnoreCase(\""+outdbname+"\"))");
stringbuffer.append("\r\n\t\t\treturn true;\r\n\t\telse\r\n\t\t\treturn false;\r\n\t}\r\n\t\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic void populate (Object obj)\r\n\t{\r\n\t\tbuffer_ = new byte[bufferSize_];\r\n\t\tif (obj.getClass().isArray())\r\n\t\t{\r\n\t\t\ttry {\r\n\t\t\t\tbuffer_ = (byte[]) obj;\r\n\t\t\t} catch (ClassCastException exc) { }\r\n\t\t}\r\n\t}");
stringbuffer.append("\r\n\n\t/**\r\n\t * constructor\r\n\t * @generated\r\n\t */\r\n\tpublic ");
stringbuffer.append(gen.getClassName());
stringbuffer.append("()\r\n\t{\r\n\t\tinitialize();\r\n\t}\r\n\r\n\t/**\r\n\t * constructor\r\n\t * @generated\r\n\t */\r\n\tpublic ");
stringbuffer.append(gen.getClassName());
stringbuffer.append("(java.util.HashMap valFieldNameMap)\r\n\t{\r\n\t\tvalFieldNameMap_ = valFieldNameMap;\r\n\t\tinitialize();\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t * @see javax.resource.cci.Record#clone()\r\n\t */\r\n\tpublic Object clone() throws CloneNotSupportedException\r\n\t{\r\n\t\treturn (super.clone());\r\n\t}\r\n/**\r\n\t * @generated\r\n\t */\r\n\tpublic void setRecordName (String recordName)\r\n\t{\r\n\t\treturn;\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic String getRecordName ()\r\n\t{\r\n\t\treturn \" \";\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic void setRecordShortDescription(String shortDescription)\r\n\t{\r\n\t\treturn;\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic String getRecordShortDescription()\r\n\t{\r\n\t\treturn (this.getClass().getName());\r\n\t}\r\n\t\r\n\t/**\r\n\t * @generated\r\n\t * @see javax.resource.cci.Record#equals\r\n\t */\r\n\tpublic boolean equals (Object object)\r\n\t{\r\n\t\treturn (super.equals(object));\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t * @see javax.resource.cci.Record#hashCode\r\n\t */\r\n\tpublic int hashCode()\r\n\t{\r\n\t\treturn (super.hashCode());\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t * @see com.ibm.etools.marshall.RecordBytes#getBytes\r\n\t */\r\n\tpublic byte[] getBytes()\r\n\t{\r\n\t\treturn (buffer_);\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t * @see com.ibm.etools.marshall.RecordBytes#setBytes\r\n\t */\r\n\tpublic void setBytes (byte[] bytes)\r\n\t{\r\n\t\tbuffer_ = bytes;\r\n\t}\r\n\t\r\n\t/**\r\n\t * @generated\r\n\t * @see com.ibm.etools.marshall.RecordBytes#getSize\r\n\t */\r\n\tpublic int getSize()\r\n\t{\r\n\t\treturn (");
stringbuffer.append(gen.getTotalLength());
stringbuffer.append(");\r\n\t}\r\n\t\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic void setInteractionSpec(InteractionSpec is)\r\n\t{\r\n\t\tispec = is;\r\n\t}\r\n\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic void initialize() {\r\n\t    buffer_ = new byte[bufferSize_];\r\n\t    System.arraycopy (initializedBuffer_, 0, buffer_, 0, bufferSize_);");
if (gen.InitialLiteralValueExists) {
				for (int i = 0; i < gen.MfldLiteralVector.size(); i++) {
stringbuffer.append("\r\n// Fill in ");
stringbuffer.append(gen.MfldLengthVector.get(i));
stringbuffer.append(" bytes starting at position ");
stringbuffer.append(Integer.parseInt(gen.getInputStartPosition(gen.MfldLiteralVector.get(i).toString().toUpperCase())));
stringbuffer.append("\r\n\t    MarshallStringUtils.marshallFixedLengthStringIntoBuffer (\"");
stringbuffer.append(gen.MfldLiteralVector.get(i));
stringbuffer.append("\", buffer_, offset+");
stringbuffer.append(Integer.parseInt(gen.getInputStartPosition(gen.MfldLiteralVector.get(i).toString().toUpperCase()))-4);
stringbuffer.append(", \"");
stringbuffer.append(gen.getCodePage());
stringbuffer.append("\", ");
stringbuffer.append(gen.MfldLengthVector.get(i));
										if (gen.getJustification(gen.MfldLiteralVector.get(i).toString()).equals("L"))									
										{
stringbuffer.append(", MarshallStringUtils.STRING_JUSTIFICATION_LEFT, \"");
										}
										else
										{
stringbuffer.append(", MarshallStringUtils.STRING_JUSTIFICATION_RIGHT, \"");
										}
stringbuffer.append(gen.getTranCodeLiteralPaddingCharacter());
stringbuffer.append("\");");
				}
			}
stringbuffer.append("\t\r\n\t}\r\n\t\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\t// READ and WRITE\r\n\tpublic void write (java.io.OutputStream outputStream) throws java.io.IOException {\r\n\t    // set LL = ");
stringbuffer.append(gen.getTotalLength());
stringbuffer.append("\r\n\t\tshort LL = ");
stringbuffer.append(gen.getTotalLength());
stringbuffer.append(";\r\n\t    MarshallIntegerUtils.marshallTwoByteIntegerIntoBuffer (LL, buffer_, 0, true, MarshallIntegerUtils.SIGN_CODING_TWOS_COMPLEMENT);\r\n\t    // set ZZ\r\n\t    short ZZ = 0;\r\n\t    MarshallIntegerUtils.marshallTwoByteIntegerIntoBuffer (ZZ, buffer_, 2, true, MarshallIntegerUtils.SIGN_CODING_TWOS_COMPLEMENT);\r\n\t    outputStream.write(buffer_);\r\n\t}\r\n\t\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic void read (java.io.InputStream inputStream) throws java.io.IOException\r\n\t{\r\n\t    byte[] input = new byte[inputStream.available()];\r\n\t    inputStream.read(input);\r\n\t    buffer_ = input;\r\n\t}\t\r\n\t\r\n");
Iterator sfIterator = gen.getRootClass().getEAllStructuralFeatures().iterator();
        while (sfIterator.hasNext()) {
            EStructuralFeature sf = (EStructuralFeature) sfIterator.next();
            if (!(sf instanceof EAttribute || sf instanceof EReference))
                continue;
            String featureName = sf.getName();

            if (gen.InputStartPositionTable.
             containsKey(featureName.toLowerCase())) {
                 String SDATE = "";
	             if (featureName.toUpperCase().indexOf("FUNCTIONKEY")<0)
	             {
						if (gen.isSystemLiteral(featureName.toLowerCase()))
						{
							SDATE = gen.getSDATE(featureName);
stringbuffer.append("\r\t/**\r\n\t * @generated\r\n\t */\r\n\t public String get");
stringbuffer.append(featureName.toUpperCase());
stringbuffer.append("() {\r\n\t\t");
stringbuffer.append("SimpleDateFormat simple = new SimpleDateFormat(\""+gen.getDateFormat(SDATE)+"\");");
stringbuffer.append("\r\n\n\t\t return (simple.format(new Date()));");
stringbuffer.append("\r\n\t} \n\n");
							continue;
						}
		                 String upperCaseName = null;
		                 
		                 // Only the part before "Unicode" is upper-cased
		                 if (featureName.indexOf("Unicode") < 0)
		                     upperCaseName = featureName.toUpperCase();
		                 else {
		                 	String uppercase_head = featureName.substring(0, featureName.indexOf("Unicode")).toUpperCase();
		                 	upperCaseName = uppercase_head + featureName.substring(featureName.indexOf("Unicode"),featureName.length());
		             
		                 }
	           
						  if (featureName.indexOf("Intensity")<0 && (featureName.indexOf("Protected")<0) && (featureName.indexOf("Modified")<0) && (featureName.indexOf("Numeric")<0) && (featureName.indexOf("Color")<0) && (featureName.indexOf("Highlighting")<0) && (featureName.indexOf("Outlining")<0))
		                 {
 stringbuffer.append("\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic void set");
stringbuffer.append(upperCaseName);
stringbuffer.append(" (");
stringbuffer.append("String data");
stringbuffer.append(")\r\n\t{\r\n\t\tString padding = \"");
stringbuffer.append(gen.getFillCharacter(upperCaseName));
stringbuffer.append("\";\r\n\t\t\r\n\t    if (data != null) \r\n\t\t{\r\n\t\t\tif (data.length() > ");
stringbuffer.append(gen.getSizeValueOfElement(upperCaseName));
stringbuffer.append(")\r\n\t\t\t\tthrow new IllegalArgumentException(MarshallResource.instance().getString(MarshallResource.IWAA0124E, data, \"");
stringbuffer.append(gen.getSizeValueOfElement(upperCaseName));
stringbuffer.append("\", \"");
stringbuffer.append(upperCaseName);
stringbuffer.append("\"));\r\n\t\t\t// fill ");
stringbuffer.append(gen.getSizeValueOfElement(upperCaseName));
stringbuffer.append(" bytes starting at position ");
stringbuffer.append("\r\n\t\t if (buffer_.length == 0)");
stringbuffer.append("\r\n\t\t\t initialize();");
stringbuffer.append("\r\n\t\t\tMarshallStringUtils.marshallFixedLengthStringIntoBuffer (data, buffer_, ");
stringbuffer.append(gen.getInputStartPosition(upperCaseName));
stringbuffer.append(", \"");
stringbuffer.append(gen.getCodePage());
stringbuffer.append("\", ");
stringbuffer.append(gen.getDataSizeValueOfElement(upperCaseName));
 														if (gen.getJustification(upperCaseName).equals("L"))									
														{
stringbuffer.append(", MarshallStringUtils.STRING_JUSTIFICATION_LEFT, padding);\r\n\t    }\r\n\t}\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic String get");
														}
														else
														{
stringbuffer.append(", MarshallStringUtils.STRING_JUSTIFICATION_RIGHT, padding);\r\n\t    }\r\n\t}\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic String get");
														}
stringbuffer.append(upperCaseName);
stringbuffer.append("() \r\n\t{\r\n\t    String ");
stringbuffer.append(upperCaseName);
stringbuffer.append(" = null;\r\n\t    ");
stringbuffer.append("if (buffer_.length >= ");
stringbuffer.append(gen.getDataSizeValueOfElement(upperCaseName));
stringbuffer.append(" + ");
stringbuffer.append(gen.getInputStartPosition(upperCaseName));
stringbuffer.append(")\r\n\t\t\t");
stringbuffer.append(upperCaseName);
stringbuffer.append(" = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer (buffer_, ");
stringbuffer.append(gen.getInputStartPosition(upperCaseName));
stringbuffer.append(", \"");
stringbuffer.append(gen.getCodePage());
stringbuffer.append("\", ");
stringbuffer.append(gen.getDataSizeValueOfElement(upperCaseName));
stringbuffer.append(");\r\n\t    return (");
stringbuffer.append(upperCaseName);
stringbuffer.append(");\r\n\t}\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic String get");
stringbuffer.append(upperCaseName);
stringbuffer.append("Intensity()\r\n\t{\r\n\t    String intensity = \"");
stringbuffer.append(gen.getInitialValueOfElement(upperCaseName+"Intensity"));
stringbuffer.append("\";\r\n\t    return (intensity);\r\n\t}\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic String get");
stringbuffer.append(upperCaseName);
stringbuffer.append("Protected()\r\n\t{\r\n\t    String protect = \"");
stringbuffer.append(gen.getInitialValueOfElement(upperCaseName+"Protected"));
stringbuffer.append("\";\r\n\t    return (protect);\r\n\t}\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic String get");
stringbuffer.append(upperCaseName);
stringbuffer.append("Modified()\r\n\t{\r\n\t    String modified = \"");
stringbuffer.append(gen.getInitialValueOfElement(upperCaseName+"Modified"));
stringbuffer.append("\";\r\n\t    return (modified);\r\n\t}\r\n\t/**\r\n\t * @generated\r\n\t */\r\n\tpublic String get");
stringbuffer.append(upperCaseName);
stringbuffer.append("Numeric()\r\n\t{\r\n\t    String numeric = \"");
stringbuffer.append(gen.getInitialValueOfElement(upperCaseName+"Numeric"));
stringbuffer.append("\";\r\n\t    return (numeric);\r\n\t}\r\n");
								  }
		              }
	           }
        }

        
stringbuffer.append("\r\n\r\n}");
        
        return stringbuffer.toString();
    }
}
