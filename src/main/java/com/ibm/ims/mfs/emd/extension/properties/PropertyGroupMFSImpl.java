/*
 * Holds properties in the order they were added. It links each BasePropertyImpl back to itself, so
 * that property's setters route through this group's listeners. A change runs through the vetoable
 * listeners before the value is stored, and through the property change listeners after. Listeners
 * belong to the group, not to single properties, so each one hears every member's changes and must
 * filter by property name.
 */
package com.ibm.ims.mfs.emd.extension.properties;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyDescriptor;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.util.Vector;

/**
 * A group of MFS properties, in the order they were added; a value change of one of them goes
 * first to the group's vetoable listeners, then to its property change listeners.
 */
public class PropertyGroupMFSImpl implements PropertyGroup {

    private String name;

    private String displayName;

    private String description;

    private boolean enabled = true;

    /**
     * Insertion order and duplicates are kept; nothing checks names for uniqueness.
     */
    private Vector properties = new Vector();

    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private VetoableChangeSupport vetoSupport = new VetoableChangeSupport(this);

    public PropertyGroupMFSImpl(String name) {
	this.name = name;
    }

    public String getName() {
	return name;
    }

    public String getDisplayName() {
	return displayName;
    }

    public void setDisplayName(String s) {
	displayName = s;
    }

    public String getDescription() {
	return description;
    }

    public void setDescription(String s) {
	description = s;
    }

    public boolean isEnabled() {
	return enabled;
    }

    public void setEnabled(boolean b) {
	enabled = b;
    }

    public PropertyDescriptor[] getProperties() {
	// Returns a new array, so callers cannot reorder or grow the group through it.
	return (PropertyDescriptor[]) properties.toArray(new PropertyDescriptor[properties.size()]);
    }

    public void addProperty(PropertyDescriptor property) {
	properties.add(property);
	// Only BasePropertyImpl gets the back-link; a nested group is held but its members still
	// report to their own group. Adding a property to a second group relinks it to the later one.
	if (property instanceof BasePropertyImpl) {
	    ((BasePropertyImpl) property).group = this;
	}
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
	changeSupport.addPropertyChangeListener(l);
    }

    public void addVetoablePropertyChangeListener(VetoableChangeListener l) {
	vetoSupport.addVetoableChangeListener(l);
    }

    void fireVetoableChange(PropertyChangeEvent e) throws MetadataException {
	try {
	    // VetoableChangeSupport skips the event when old and new values are equal and non-null. On
	    // a veto it re-notifies earlier listeners with the values reversed, then rethrows.
	    vetoSupport.fireVetoableChange(e);
	} catch (PropertyVetoException ex) {
	    // Rewrapped so setters declare only MetadataException; it is thrown before the property
	    // stores the new value.
	    throw new MetadataException(ex.getMessage(), ex);
	}
    }

    void firePropertyChange(PropertyChangeEvent e) {
	// PropertyChangeSupport does not fire when the old and new values are equal and non-null.
	changeSupport.firePropertyChange(e);
    }
}
