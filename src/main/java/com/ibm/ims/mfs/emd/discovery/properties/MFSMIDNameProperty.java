/*
 * A single-valued property holding the MID name, e.g. PAYIN; its change listener ignores every
 * event.
 */
package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The name of the MID (message input descriptor).
 */
public class MFSMIDNameProperty extends SingleValuedPropertyImpl implements PropertyChangeListener {

    /**
     * The name the tests read the MID name by, and the one copyValues matches on.
     */
    public static final String MFS_MID_NAME = "MIDName";

    public MFSMIDNameProperty(String name, Class type) {
	super(name, type);
    }

    public void propertyChange(PropertyChangeEvent evt) {
    }
}
