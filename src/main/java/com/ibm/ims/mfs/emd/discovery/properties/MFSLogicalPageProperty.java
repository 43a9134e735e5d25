/*
 * A single-valued logical page property that also acts as a vetoable listener, refusing any new
 * page outside its own valid values before the value changes.
 */
package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Arrays;

/**
 * The logical page of the MID; it vetoes a page that is not among its valid values.
 */
public class MFSLogicalPageProperty extends SingleValuedPropertyImpl implements VetoableChangeListener {

    public static final String MFS_LOGICAL_PAGE_PROP = "LogicalPage";

    public MFSLogicalPageProperty(String name, Class type) {
	super(name, type);
    }

    public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
	// The group hands every member's change to each vetoable listener, so the name check lets
	// other properties' changes pass. With valid values "1" and "2", a change to "3" is refused.
	// The match uses equals, so the Integer 1 would not match "1".
	if (getName().equals(evt.getPropertyName())
		&& !Arrays.asList(getValidValues()).contains(evt.getNewValue())) {
	    throw new PropertyVetoException("Logical page " + evt.getNewValue()
		    + " is not one of " + Arrays.asList(getValidValues()), evt);
	}
    }
}
