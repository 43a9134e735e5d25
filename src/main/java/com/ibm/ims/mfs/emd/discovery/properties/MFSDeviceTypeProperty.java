/*
 * A single-valued property holding the format's device type, e.g. (3270,2) for PAYIN; its listener
 * ignores events.
 */
package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * The device type of the MFS format.
 */
public class MFSDeviceTypeProperty extends SingleValuedPropertyImpl implements PropertyChangeListener {

    /**
     * The name the tests use to find this property in the group.
     */
    public static final String MFS_DEVICE_TYPE = "DeviceType";

    public MFSDeviceTypeProperty(String name, Class type) {
	super(name, type);
    }

    public void propertyChange(PropertyChangeEvent evt) {
    }
}
