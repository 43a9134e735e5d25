/*
 * A single-valued property holding the operation name, run followed by the MID (runPAYIN), until a
 * value is set.
 */
package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The operation name of the MID's configuration.
 */
public class MFSOperationProperty extends SingleValuedPropertyImpl implements PropertyChangeListener {

    /**
     * The name the tests read this property by; an applied "payroll" replaces the default.
     */
    public static final String MFS_OPERATION_PROP = "Operation";

    public MFSOperationProperty(String name, Class type) {
	super(name, type);
    }

    public void propertyChange(PropertyChangeEvent evt) {
    }
}
