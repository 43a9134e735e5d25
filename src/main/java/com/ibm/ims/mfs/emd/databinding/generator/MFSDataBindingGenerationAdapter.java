package com.ibm.ims.mfs.emd.databinding.generator;

import com.ibm.etools.mfs.soa.importer.MFSImporterSOA;

import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * What the data binding emitter reads of one logical page of an MFS message: the page's MFLD
 * fields, one after another from position 4 (LL and ZZ take positions 0 to 3), with their
 * lengths, literals, justification, fill and the attributes of their DFLDs. Lookups by name are
 * case-insensitive.
 */
public class MFSDataBindingGenerationAdapter {

    /** Each attribute: the suffix it is asked for by, its default, its other values. */
    private static final String[][] ATTRIBUTES = { { "intensity", "NORM", "HI", "NODISP" },
	    { "protected", "NOPROT", "PROT" }, { "modified", "NOMOD", "MOD" },
	    { "numeric", "ALPHA", "NUM" } };

    /** The date formats of the system literals DATE1 to DATE4. */
    private static final String[] DATE_FORMATS = { "yy.DDD", "MM/dd/yy", "dd/MM/yy", "yy/MM/dd" };

    /**
     * Becomes true once any MFLD of the page has a literal.
     */
    public boolean InitialLiteralValueExists = false;

    /**
     * The literals of the page in field order; MfldLengthVector holds their lengths at the same
     * indexes.
     */
    public Vector MfldLiteralVector = new Vector();

    public Vector MfldLengthVector = new Vector();

    /** Each field's start position, keyed by its name in lower case, and each literal's by its text. */
    public Hashtable InputStartPositionTable = new Hashtable();

    private String packageName;

    private String className;

    private String codePage;

    /**
     * These are the operands of the message's first statement, or "" when the message has none.
     */
    private String messageOperands;

    /**
     * These are the statements of the format named first in SOR=; the vector is empty when there
     * is no SOR.
     */
    private Vector format;

    /**
     * Starts at 4 because LL and ZZ come first. Once every field is added it is the buffer length:
     * HISTIN page 2 gives 4 + 8 + 2 = 14.
     */
    private int totalLength = 4;

    /**
     * The named fields in page order; only these become attributes of getRootClass.
     */
    private Vector names = new Vector();

    private Hashtable lengths = new Hashtable();

    private Hashtable fieldOperands = new Hashtable();

    private Hashtable systemLiterals = new Hashtable();

    public MFSDataBindingGenerationAdapter(String packageName, String messageName,
	    String logicalPage, String codePage) {
	this.packageName = packageName;
	this.codePage = codePage;
	className = messageName + "Page" + logicalPage + "Type";
	Vector block = MFSImporterSOA.getStatements(messageName);
	messageOperands = block.isEmpty() ? "" : ((String[]) block.get(0))[2];
	String sor = MFSImporterSOA.getKeyword(messageOperands, "SOR");
	// Only the first item of SOR=(...) is used as the format name.
	format = sor == null ? new Vector() : MFSImporterSOA.getStatements((String) list(sor).get(0));
	// The MFLDs before the first LPAGE, then those of each LPAGE
	Vector pages = new Vector();
	// Index 0 holds the MFLDs before the first LPAGE, so the fields of LPAGE n are at index n.
	pages.add(new Vector());
	for (int i = 0; i < block.size(); i++) {
	    String[] st = (String[]) block.get(i);
	    if (st[1].equals("LPAGE")) {
		pages.add(new Vector());
	    } else if (st[1].equals("MFLD")) {
		((Vector) pages.lastElement()).add(st[2]);
	    }
	}
	// With no LPAGE the logical page is ignored. Otherwise it must be a number within the page
	// count: a non-number throws NumberFormatException, and a number past the last page throws
	// ArrayIndexOutOfBoundsException.
	Vector page = (Vector) pages.get(pages.size() == 1 ? 0 : Integer.parseInt(logicalPage));
	for (int i = 0; i < page.size(); i++) {
	    addField((String) page.get(i));
	}
    }

    /**
     * The items of an operand value, its parentheses taken off.
     */
    private static Vector list(String value) {
	// "(A,B)" is split as "A,B". Only a value that starts with "(" is stripped, and then its last
	// character is dropped as well.
	return MFSImporterSOA.splitOperands(value.startsWith("(") ? value.substring(1, value.length() - 1) : value);
    }

    private void addField(String operands) {
	// The first positional operand can be a name, a 'literal', (name,'literal') or (name,DATEn).
	Vector field = list((String) MFSImporterSOA.splitOperands(operands).get(0));
	String first = (String) field.get(0);
	// A quoted first item is a literal with no field name.
	String name = first.startsWith("'") ? null : first;
	String literal = first.startsWith("'") ? first : null;
	String systemLiteral = null;
	if (field.size() > 1) {
	    String second = (String) field.get(1);
	    if (second.startsWith("'")) {
		literal = second;
	    } else if (second.toUpperCase().matches("DATE[1-4](Y4)?|TIME")) {
		systemLiteral = second.toUpperCase();
	    }
	}
	if (literal != null) {
	    // The quotes are dropped, so the length counts only the text.
	    literal = literal.substring(1, literal.length() - 1);
	}
	String lth = MFSImporterSOA.getKeyword(operands, "LTH");
	// The length comes from LTH= first, then the literal, then the date pattern, and is 1
	// otherwise. DATE2 gives "MM/dd/yy", which is 8.
	int length = lth != null ? Integer.parseInt(lth) : literal != null ? literal.length()
		: systemLiteral != null ? getDateFormat(systemLiteral).length() : 1;
	if (name != null) {
	    names.add(name);
	    put(name, operands, length);
	    if (systemLiteral != null) {
		systemLiterals.put(name.toLowerCase(), systemLiteral);
	    }
	}
	if (literal != null) {
	    InitialLiteralValueExists = true;
	    MfldLiteralVector.add(literal);
	    MfldLengthVector.add(Integer.valueOf(length));
	    put(literal, operands, length);
	}
	// The position advances only after both the name and the literal are put, so both get the same
	// start.
	totalLength += length;
    }

    private void put(String key, String operands, int length) {
	// Keys are lower-cased. A later field with the same name, or a literal with the same text,
	// replaces the earlier entry.
	InputStartPositionTable.put(key.toLowerCase(), String.valueOf(totalLength));
	lengths.put(key.toLowerCase(), Integer.valueOf(length));
	fieldOperands.put(key.toLowerCase(), operands);
    }

    public String getClassName() {
	return className;
    }

    public String getPackageName() {
	return packageName;
    }

    public String getCodePage() {
	return codePage;
    }

    public int getTotalLength() {
	return totalLength;
    }

    /**
     * s padded on the right with c to n characters.
     */
    public static String fill(String s, char c, int n) {
	StringBuffer b = new StringBuffer(s);
	while (b.length() < n) {
	    b.append(c);
	}
	return b.toString();
    }

    public String getInputStartPosition(String name) {
	return (String) InputStartPositionTable.get(name.toLowerCase());
    }

    public int getSizeValueOfElement(String name) {
	// A name that was never put throws NullPointerException when it is unboxed.
	return ((Integer) lengths.get(name.toLowerCase())).intValue();
    }

    public int getDataSizeValueOfElement(String name) {
	return getSizeValueOfElement(name);
    }

    public String getJustification(String name) {
	String just = MFSImporterSOA.getKeyword((String) fieldOperands.get(name.toLowerCase()), "JUST");
	// Anything but JUST=R, including no JUST at all, gives left justification.
	return "R".equalsIgnoreCase(just) ? "R" : "L";
    }

    /**
     * The c of FILL=C'c' in an operand list, else null.
     */
    private static String fillCharacter(String operands) {
	String fill = MFSImporterSOA.getKeyword(operands, "FILL");
	// FILL=C'0' gives "0"; any FILL without the C' form gives null.
	return fill != null && fill.toUpperCase().startsWith("C'") ? fill.substring(2, 3) : null;
    }

    public String getFillCharacter(String name) {
	String c = fillCharacter((String) fieldOperands.get(name.toLowerCase()));
	// A field without its own FILL falls back to the message's FILL, then to a blank.
	return c != null ? c : getTranCodeLiteralPaddingCharacter();
    }

    public String getTranCodeLiteralPaddingCharacter() {
	String c = fillCharacter(messageOperands);
	return c != null ? c : " ";
    }

    public boolean isSystemLiteral(String name) {
	return systemLiterals.containsKey(name.toLowerCase());
    }

    public String getSDATE(String name) {
	return (String) systemLiterals.get(name.toLowerCase());
    }

    /**
     * The SimpleDateFormat pattern of a system literal: DATE1 to DATE4, each also with Y4, or TIME.
     */
    public String getDateFormat(String sdate) {
	if (sdate.equalsIgnoreCase("TIME")) {
	    return "HH:mm:ss";
	}
	// The digit after "DATE" selects the pattern: DATE2 gives index 1, "MM/dd/yy". Any other
	// string fails here.
	String pattern = DATE_FORMATS[sdate.charAt(4) - '1'];
	// Y4 widens the year: DATE3Y4 gives "dd/MM/yyyy".
	return sdate.toUpperCase().endsWith("Y4") ? pattern.replace("yy", "yyyy") : pattern;
    }

    /**
     * The intensity, protection, modified or numeric attribute of a field, asked for as its name
     * followed by Intensity, Protected, Modified or Numeric, from the ATTR= of the DFLD of that
     * name in the message's format.
     */
    public String getInitialValueOfElement(String element) {
	for (int i = 0; i < ATTRIBUTES.length; i++) {
	    String[] attribute = ATTRIBUTES[i];
	    // The suffix match ignores case, while the field name keeps its own case: "EMPIDIntensity"
	    // gives EMPID.
	    if (element.toLowerCase().endsWith(attribute[0])) {
		String name = element.substring(0, element.length() - attribute[0].length());
		Vector attrs = new Vector();
		// When several DFLDs match, the last one with ATTR= wins.
		for (int j = 0; j < format.size(); j++) {
		    String[] st = (String[]) format.get(j);
		    String attr = MFSImporterSOA.getKeyword(st[2], "ATTR");
		    if (st[1].equals("DFLD") && st[0].equalsIgnoreCase(name) && attr != null) {
			attrs = list(attr.toUpperCase());
		    }
		}
		// The non-default values are tried in table order and the first one present wins. If none
		// is present, the default is returned: ATTR=(HI,NUM) gives HI for intensity and NUM for
		// numeric.
		for (int k = 2; k < attribute.length; k++) {
		    if (attrs.contains(attribute[k])) {
			return attribute[k];
		    }
		}
		return attribute[1];
	    }
	}
	// Returns null when the element ends in none of the four suffixes.
	return null;
    }

    /**
     * An EClass named as the class, with one String attribute for each named field of the page.
     */
    public EClass getRootClass() {
	EClass root = EcoreFactory.eINSTANCE.createEClass();
	root.setName(className);
	for (int i = 0; i < names.size(); i++) {
	    EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
	    attribute.setName((String) names.get(i));
	    attribute.setEType(EcorePackage.Literals.ESTRING);
	    root.getEStructuralFeatures().add(attribute);
	}
	return root;
    }
}
