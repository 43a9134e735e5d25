package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.MultiValuedPropertyImpl;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The names of the MODs (message output descriptors) chosen for the MID.
 */
public class MFSMODNameProperty extends MultiValuedPropertyImpl implements PropertyChangeListener {

    /**
     * This is the name of the property in the configuration's group; lookups go by this exact
     * name.
     */
    public static final String MFS_MOD_NAME = "MODName";

    public MFSMODNameProperty(String name, Class type) {
	super(name, type);
    }

    public void propertyChange(PropertyChangeEvent evt) {
    }
}
