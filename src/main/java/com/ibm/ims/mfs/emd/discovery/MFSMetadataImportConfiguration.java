package com.ibm.ims.mfs.emd.discovery;

import com.ibm.etools.mfs.soa.importer.MFSImporterSOA;
import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMPG_InteractionSpec;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMRequestTypeProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDeviceFeatureProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDeviceTypeProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSLogicalPageProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSMIDNameProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSMODNameProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSOperationProperty;
import com.ibm.ims.mfs.emd.extension.properties.MultiValuedPropertyImpl;
import com.ibm.ims.mfs.emd.extension.properties.PropertyGroupMFSImpl;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.MetadataImportConfiguration;
import commonj.connector.metadata.discovery.properties.PropertyDescriptor;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Metadata implementation class for MFS
 */
public class MFSMetadataImportConfiguration  implements MetadataImportConfiguration{
private static final String copyright=
        "Licensed Material - Property of Acme " +
        "5655-J38(C) Copyright Acme Ltd. 2007  All Rights Reserved. " +
        "US Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with Acme Ltd. ";   
    
public MFSMetadataObject metadataObject;
public PropertyGroup appliedConfigurationProperties;	
public Logger logger;
public String location = null;

// comboBox values
public String selMID = null;
public String selMOD = null;
public String[] logicalPage = null;
public String[] deviceTVal = null;
public String[] deviceFVal = null;

// opName = operation
public IMSTMPG_InteractionSpec iSpec;    
public String opName = null;        
public Vector modObj;         

//property file/key
public static String CONFIG_PROPERTY_NAME = "ConfigurationProperties";       
public IMSTMMetadataDiscovery propertiesFile = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");

PropertyGroupMFSImpl pg = null;
    
/**
 * Constructor 
 *
 */
public MFSMetadataImportConfiguration(MFSMetadataObject mo, Logger l) {
        super();
        metadataObject = mo;
        logger = l;
}
/* (non-Javadoc)
 * @see commonj.connector.metadata.discovery.MetadataImportConfiguration#getMetadataObject()
 */
public MFSMetadataObject getMetadataObject() {
	return metadataObject;
}

public void setMetadataObject(MFSMetadataObject mo) {
	metadataObject = mo;
}

/* (non-Javadoc)
 * @see commonj.connector.metadata.discovery.MetadataImportConfiguration#applyConfigurationProperties(commonj.connector.metadata.discovery.properties.PropertyGroup)
 */
public void applyConfigurationProperties(PropertyGroup pg) throws MetadataException {
	appliedConfigurationProperties=pg;
}

/* (non-Javadoc)
 * @see commonj.connector.metadata.discovery.MetadataImportConfiguration#getAppliedConfigurationProperties()
 */
public PropertyGroup getAppliedConfigurationProperties() {
	return appliedConfigurationProperties;
}

/* (non-Javadoc)
 * @see commonj.connector.metadata.discovery.MetadataImportConfiguration#createConfigurationProperties()
 */
public PropertyGroup createConfigurationProperties() throws MetadataException {	
        // A group that is built in full is cached, so later calls return the same instance and
        // ignore any change to the metadata object or applied properties since that call; a build
        // that fails is thrown and not kept.
        if(pg != null){
                return pg;                
        }        
        
        modObj = new Vector();
                   
        try{
			// basic property group creation
			pg = new PropertyGroupMFSImpl (CONFIG_PROPERTY_NAME);
			pg.setDisplayName(propertiesFile.getPropertyName("CONFIG_PROPERTY_DISPLAY_NAME"));
			pg.setDescription(propertiesFile.getPropertyDescription("CONFIG_PROPERTY_DESC"));
			
			// create/assign MFS operation property.
			 MFSOperationProperty operationProp = new MFSOperationProperty( MFSOperationProperty.MFS_OPERATION_PROP,  String.class);
	                opName = metadataObject.getDisplayName();
	                operationProp.setDefaultValue(opName);                
                    pg.addProperty(operationProp);
                    pg.addPropertyChangeListener(operationProp);
						
        	// create/assign MID property
        	MFSMIDNameProperty midProp = new MFSMIDNameProperty( MFSMIDNameProperty.MFS_MID_NAME, String.class);
        	// The MID name is the display name minus its first three characters; a display name
        	// shorter than three characters throws StringIndexOutOfBoundsException here.
        	selMID = (metadataObject.getDisplayName().substring(3));	
        	midProp.setDefaultValue(selMID);	
        	pg.addProperty(midProp);
        	pg.addPropertyChangeListener(midProp);
					
			// create/assign Logical Page property
			MFSLogicalPageProperty logicalPageProp = new MFSLogicalPageProperty( MFSLogicalPageProperty.MFS_LOGICAL_PAGE_PROP, String.class);
			List lp = MFSImporterSOA.getLogicalPageNumberRange(selMID);
			int lpSize = lp.size();
			logicalPage = new String [lpSize];    
			// Each pass overwrites the default, so the last page number in the range ends up as
			// the default; an empty range leaves no default and no valid values.
			for (int i = 0; i < lpSize; i++) {	      	
				logicalPage[i] = (String) lp.get(i);		
     			logicalPageProp.setDefaultValue(logicalPage[i]);                
            }
			logicalPageProp.setValidValues(logicalPage);
			pg.addProperty(logicalPageProp);
			pg.addVetoablePropertyChangeListener(logicalPageProp);
                      
			// create/assign MOD property       
			MFSMODNameProperty modProp = new MFSMODNameProperty( MFSMODNameProperty.MFS_MOD_NAME, String.class);
			// The associated MOD, when found, goes first in modObj so it becomes index 0 of the
			// valid values and the default below.
			selMOD = MFSImporterSOA.getAssociatedMODName_from_MIDName(selMID);
			if (selMOD != null) {
				modObj.add(selMOD);
            }
                    
			Vector otherMODs = MFSImporterSOA.getMODNames();
			for (int i = 0; i < otherMODs.size(); i++) {
				if (selMOD != null) {
					// Names are compared after trimming, so a MOD that differs from the selected
					// one only by padding is not listed twice.
					if (! ((String)otherMODs.get(i)).trim().equals(selMOD.trim())) {
							modObj.add(otherMODs.get(i));	
					}
                }
				else {
						modObj.add(otherMODs.get(i));
                }                    
                               
            }
                    
			String[] modValues = new String[modObj.size()];
			for ( int i = 0; i < modObj.size(); i++) {                   
				modValues[i] = modObj.get(i).toString();	  
            }
			// The default is added once when there are MODs; with no selected MOD the fixed name
			// DFSMO2 is used as the default even though it may not be among modValues.
			if (modObj.size() > 0) {
				if (selMOD != null) {			
					modProp.addValueAsString(modValues[0]);
					modProp.setDefaultValue(modValues[0]);
                }
				else {
					modProp.addValueAsString("DFSMO2");
					modProp.setDefaultValue("DFSMO2");
                }
            }
			modProp.setValidValues(modValues);
			pg.addProperty(modProp);
			pg.addPropertyChangeListener(modProp);
                    
			// create/assign device type property       
			MFSDeviceTypeProperty deviceTProp = new MFSDeviceTypeProperty( MFSDeviceTypeProperty.MFS_DEVICE_TYPE, String.class);
			Vector deviceType = MFSImporterSOA.getDeviceTypes();
			int dtSize = deviceType.size();
			deviceTVal = new String [dtSize];
			for (int i = 0; i < dtSize; i++) { 
				deviceTVal[i] = (String) deviceType.get(i);
				// The first device type is the default; with no device types the loop never runs
				// and no default is set.
				deviceTProp.setDefaultValue(deviceTVal[0]);
				                
            }
			deviceTProp.setValidValues(deviceTVal);
			pg.addProperty(deviceTProp);
			pg.addPropertyChangeListener(deviceTProp);
					
			// create/assign device feature property       
			MFSDeviceFeatureProperty deviceFProp = new MFSDeviceFeatureProperty( MFSDeviceFeatureProperty.MFS_DEVICE_FEAT, String.class);
			// Features are gathered for every device type at once, not for the default type alone.
			Vector deviceFeature = MFSImporterSOA.getAllDeviceFeatures(deviceType);                    
			int dfSize = deviceFeature.size();
			deviceFVal = new String [dfSize];
			for (int i = 0; i < dfSize; i++) { 
				deviceFVal[i] = (String) deviceFeature.get(i);
				deviceFProp.setDefaultValue(deviceFVal[0]);                  
            }
			deviceFProp.setValidValues(deviceFVal);
			pg.addProperty(deviceFProp);
			pg.addPropertyChangeListener(deviceFProp);
 	
        iSpec = new IMSTMPG_InteractionSpec();
        // The map name follows the selected MOD and is read-only, so it can be null when no MOD is
        // associated with the MID.
        iSpec.getMapName().setDefaultValue(selMOD);
        iSpec.getMapName().setReadOnly(true);
        iSpec.getImsRequestType().setDefaultValue(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_3);
        iSpec.getImsRequestType().setReadOnly(true);
        pg.addProperty(iSpec);
        pg.addPropertyChangeListener(iSpec);
                
                //copy values
                if (getAppliedConfigurationProperties()!=null)
                {
                        copyValues(getAppliedConfigurationProperties(),pg);
                }
                
                                               
	}catch(MetadataException e){
                IMSTMMetadataDiscovery.getLogger().severe(e.getMessage());        
                pg = null;
                throw e;
        }
        
        return pg;
}

/* (non-Javadoc)
 * @see commonj.connector.metadata.discovery.MetadataImportConfiguration#setDescription(java.lang.String)
 */
public void setDescription(String desc) {
	// The description and the operation name share one field, so setting the description changes
	// what getDescription returns but not the operation property already in the group.
	opName = desc;
}

/* (non-Javadoc)
 * @see commonj.connector.metadata.discovery.MetadataImportConfiguration#getDescription()
 */
public String getDescription() {
	return opName;
}


/**
 * Set location of metadata to be imported into.
 */ 
public void setLocation(String newLocation) {
    location=newLocation;

}

/**
 * Get location of metadata to be imported into.
 */
public String getLocation() {
   return location;
} 

/**
 * Method which copies values from a property group to another property group.
 * Recursively calls inner property groups in descend matching manner. 
 *
 * @param propertyGroupFrom the property group from which values need to be copied
 * @param propertyGroupTo the property group to which values need to be copied
 * 
 * @throws MetadataException
 */
public static void copyValues(PropertyGroup propertyGroupFrom, PropertyGroup propertyGroupTo)
throws MetadataException{
// Copying property values from <propertyGroupFrom.getName()> to <propertyGroupTo.getName()>
    
IMSTMMetadataDiscovery.getLogger().info(new StringBuffer("Copying values from PG ").append(propertyGroupFrom.getName())
						.append("to PG ")
						.append(propertyGroupTo.getName()).toString());

PropertyDescriptor[] descriptor=propertyGroupFrom.getProperties();
for(int i=0;i<descriptor.length;i++){
    PropertyDescriptor prop=descriptor[i];
    // Nested groups in the source are flattened: each leaf is searched for through the whole
    // target group by name, regardless of the group it came from.
    if(prop instanceof PropertyGroup){
        copyValues((PropertyGroup)prop,propertyGroupTo);
    }else
    copyValueToPG(prop,propertyGroupTo);
    
}
}

/**
 * method which traverses through PG #2 and identifies the location where
 * the property in PG #1 should be copied to.
 * the method recursively traverses the PG #2 to an descend level and identifies the relavant
 * location to copy the values.
 *
 * @param prop the property under consideration 
 * @param propertyGroupTo the 2nd property group in which the property is looked for
 * @throws MetadataException
 */
    private static void copyValueToPG(PropertyDescriptor prop,PropertyGroup propertyGroupTo)
        throws MetadataException{
    PropertyDescriptor[] toDescriptor=propertyGroupTo.getProperties();
    for(int j=0;j<toDescriptor.length;j++){
        PropertyDescriptor toProp=toDescriptor[j];
        // Disabled target properties and everything inside disabled target groups are skipped, so
        // their values are never overwritten.
        if(toProp.isEnabled()){
            if(toProp instanceof PropertyGroup){
                copyValueToPG(prop,(PropertyGroup)toProp);
            }else{   
                // A leaf is matched by name alone at every depth, so one source value is copied
                // into every enabled target property with that name.
                if(prop.getName().equals(toProp.getName())){              
                    if(prop instanceof SingleValuedPropertyImpl && toProp instanceof SingleValuedPropertyImpl)
   				    {
                        // 	Single value property
                        SingleValuedPropertyImpl singlePropFrom=(SingleValuedPropertyImpl)prop;
                        SingleValuedPropertyImpl singlePropTo=(SingleValuedPropertyImpl)toProp;
					    // A single value is copied only when both properties declare the same type.
					    if(singlePropFrom.getPropertyType()==singlePropTo.getPropertyType())
                            singlePropTo.setValue(singlePropFrom.getValue());
				    }
   				    if(prop instanceof MultiValuedPropertyImpl && toProp instanceof MultiValuedPropertyImpl){  
                        // 	Multi value property
							
					    MultiValuedPropertyImpl MultiPropFrom=(MultiValuedPropertyImpl)prop;
				        MultiValuedPropertyImpl MultiPropTo=(MultiValuedPropertyImpl)toProp;  
				   	
						Object[] objects=MultiPropFrom.getValues();
					
						// Source values are appended, not substituted, so values already in the
						// target list are kept and copying twice adds duplicates.
						for(int index=0;index<objects.length;index++){   
							MultiPropTo.addValue(objects[index]);
							}
					
				 		}                    
                                                           
                }
            }
        }
        
    }
    
} 
    
}
