/*
 * Stand-in for the IMS TM resource adapter's metadata discovery, part of the host that is not
 * here: it reads display names and descriptions from a resource bundle and hands out the logger.
 */
package com.ibm.ims.ico.emd.discovery;

import java.util.ResourceBundle;
import java.util.logging.Logger;

public class IMSTMMetadataDiscovery {

    private static final Logger logger = Logger.getLogger(IMSTMMetadataDiscovery.class.getName());

    private ResourceBundle bundle;

    public IMSTMMetadataDiscovery(String bundleName) {
	bundle = ResourceBundle.getBundle(bundleName);
    }

    public String getPropertyName(String key) {
	return bundle.getString(key);
    }

    public String getPropertyDescription(String key) {
	return bundle.getString(key);
    }

    public static Logger getLogger() {
	return logger;
    }
}
