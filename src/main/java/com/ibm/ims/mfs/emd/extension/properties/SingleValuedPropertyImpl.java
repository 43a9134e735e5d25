package com.ibm.ims.mfs.emd.extension.properties;

import commonj.connector.metadata.MetadataException;

import java.beans.PropertyChangeEvent;

/**
 * A property that holds one value; it gives its default value until one is set.
 */
public class SingleValuedPropertyImpl extends BasePropertyImpl {

    private Object value;

    private boolean valueSet;

    public SingleValuedPropertyImpl(String name, Class type) {
	super(name, type);
    }

    public Object getValue() {
	// The default shows until the first setValue; after that, even a null that was set is
	// returned.
	return valueSet ? value : getDefaultValue();
    }

    public void setValue(Object newValue) throws MetadataException {
	// The check comes before the assignment, so a veto leaves both value and valueSet as they
	// were.
	PropertyChangeEvent e = checkChange(getValue(), newValue);
	value = newValue;
	valueSet = true;
	changed(e);
    }
}
