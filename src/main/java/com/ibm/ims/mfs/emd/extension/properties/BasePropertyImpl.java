package com.ibm.ims.mfs.emd.extension.properties;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyDescriptor;

import java.beans.PropertyChangeEvent;

/**
 * What single and multi valued MFS properties share: name, type, default and valid values, and
 * the group whose listeners hear of a value change.
 */
public class BasePropertyImpl implements PropertyDescriptor {

    private String name;

    private Class propertyType;

    private Object defaultValue;

    private Object[] validValues;

    private boolean enabled = true;

    private boolean readOnly;

    /**
     * Set by PropertyGroupMFSImpl.addProperty. While it is null, value changes are neither checked
     * nor reported.
     */
    PropertyGroupMFSImpl group;

    public BasePropertyImpl(String name, Class type) {
	this.name = name;
	propertyType = type;
    }

    public String getName() {
	return name;
    }

    public Class getPropertyType() {
	return propertyType;
    }

    public Object getDefaultValue() {
	return defaultValue;
    }

    public void setDefaultValue(Object value) {
	defaultValue = value;
    }

    public Object[] getValidValues() {
	return validValues;
    }

    public void setValidValues(Object[] values) {
	validValues = values;
    }

    public boolean isEnabled() {
	return enabled;
    }

    public void setEnabled(boolean b) {
	enabled = b;
    }

    public void setReadOnly(boolean b) {
	readOnly = b;
    }

    /**
     * Asks the group's vetoable listeners about a value change before it is made.
     * 
     * @return the event to hand to {@link #changed(PropertyChangeEvent)} once the value is set
     * @throws MetadataException when a listener vetoes the change
     */
    protected PropertyChangeEvent checkChange(Object oldValue, Object newValue)
	    throws MetadataException {
	// The event carries this property's name, which is what MFSLogicalPageProperty compares
	// against.
	PropertyChangeEvent e = new PropertyChangeEvent(this, name, oldValue, newValue);
	if (group != null) {
	    group.fireVetoableChange(e);
	}
	return e;
    }

    /**
     * Tells the group's property change listeners of a value change that was made.
     */
    protected void changed(PropertyChangeEvent e) {
	if (group != null) {
	    group.firePropertyChange(e);
	}
    }
}
