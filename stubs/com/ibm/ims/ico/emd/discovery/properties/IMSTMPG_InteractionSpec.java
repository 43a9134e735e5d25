/*
 * Stand-in for the IMS TM resource adapter's interaction spec property group, part of the host
 * that is not here: its map name and IMS request type properties.
 */
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.PropertyGroupMFSImpl;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class IMSTMPG_InteractionSpec extends PropertyGroupMFSImpl implements PropertyChangeListener {

    private SingleValuedPropertyImpl mapName = new SingleValuedPropertyImpl("MapName", String.class);

    private IMSTMRequestTypeProperty imsRequestType = new IMSTMRequestTypeProperty();

    public IMSTMPG_InteractionSpec() {
	super("InteractionSpec");
	addProperty(mapName);
	addProperty(imsRequestType);
    }

    public SingleValuedPropertyImpl getMapName() {
	return mapName;
    }

    public IMSTMRequestTypeProperty getImsRequestType() {
	return imsRequestType;
    }

    public void propertyChange(PropertyChangeEvent evt) {
    }
}
