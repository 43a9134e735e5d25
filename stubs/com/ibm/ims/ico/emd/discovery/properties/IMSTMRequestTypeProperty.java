/*
 * Stand-in for the IMS TM resource adapter's IMS request type property, part of the host that
 * is not here.
 */
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

public class IMSTMRequestTypeProperty extends SingleValuedPropertyImpl {

    /**
     * The request type of MFS-based interactions.
     */
    public static final int IMS_REQUEST_TYPE_3 = 3;

    public IMSTMRequestTypeProperty() {
	super("IMSRequestType", Integer.class);
    }
}
