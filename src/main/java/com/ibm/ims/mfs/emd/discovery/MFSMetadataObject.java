package com.ibm.ims.mfs.emd.discovery;

import commonj.connector.metadata.discovery.MetadataObject;

/**
 * The metadata object of one MID; its display name is the operation name, "run" followed by the
 * MID name.
 */
public class MFSMetadataObject implements MetadataObject {

    private String displayName;

    public MFSMetadataObject(String midName) {
	// MID PAYIN gives "runPAYIN".
	displayName = "run" + midName;
    }

    public String getDisplayName() {
	return displayName;
    }
}
