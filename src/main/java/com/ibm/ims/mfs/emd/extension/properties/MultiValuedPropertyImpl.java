/*
 * Keeps its values in a list that only grows, and lets the group's listeners veto each addition.
 */
package com.ibm.ims.mfs.emd.extension.properties;

import commonj.connector.metadata.MetadataException;

import java.beans.PropertyChangeEvent;
import java.util.Vector;

/**
 * A property that holds a list of values.
 */
public class MultiValuedPropertyImpl extends BasePropertyImpl {

    /**
     * Duplicates are kept: adding PAYOUT to [PAYOUT] gives [PAYOUT, PAYOUT].
     */
    private Vector values = new Vector();

    public MultiValuedPropertyImpl(String name, Class type) {
	super(name, type);
    }

    public Object[] getValues() {
	return values.toArray();
    }

    public void addValue(Object value) throws MetadataException {
	// Works on a copy so that a veto from checkChange leaves values untouched; the list is
	// replaced only after the check passes, and listeners hear afterwards.
	Vector newValues = new Vector(values);
	newValues.add(value);
	PropertyChangeEvent e = checkChange(getValues(), newValues.toArray());
	values = newValues;
	changed(e);
    }

    public void addValueAsString(String value) throws MetadataException {
	addValue(value);
    }
}
