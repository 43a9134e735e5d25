/*
 * Keeps the import configurations a user picks for MFS metadata import, in the order they are
 * added. canAdd wraps a discovered MFSMetadataObject in a new configuration without adding it, and
 * add and remove then manage the list. getSelection returns the list as an array and re-applies
 * each entry's own configuration properties. A static property group is shared by every instance
 * and written by both applySelectionProperties and getSelection, so its value is whatever was
 * written last.
 */
package com.ibm.ims.mfs.emd.discovery;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.MetadataImportConfiguration;
import commonj.connector.metadata.discovery.MetadataObject;
import commonj.connector.metadata.discovery.MetadataSelection;
import commonj.connector.metadata.discovery.connection.MetadataConnection;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Holds the MFS metadata import configurations selected for import.
 */
public class MFSMetadataSelection implements MetadataSelection {

    private static final String copyright = "Licensed Material - Property of Acme "
	+ "5655-J38(C) Copyright Acme Ltd. 2007  All Rights Reserved. "
	+ "US Government Users Restricted Rights - Use, duplication or disclosure "
	+ "restricted by GSA ADP Schedule Contract with Acme Ltd. ";

    /**
	 * Inbound directionality value.
	 */
    public static final short INBOUND = 0;

    /**
	 * Outbound directionality value.
	 */
    public static final short OUTBOUND = 1;

    /**
	 * Directionality of this metadata selection
	 */
    private short directionality;

    /**
     * Static, so one value is shared across all selections; after a non-empty getSelection it
     * holds the last configuration's applied properties, not the selection properties.
     */
    public static PropertyGroup appliedProperties;

    /**
     * add does no duplicate check, so the same configuration can appear more than once; remove
     * drops only the first entry equal to its argument.
     */
    private ArrayList selection = new ArrayList();

    Logger logger;

    private String namespace;

    private String path;

    private MetadataConnection connection;

    /**
	 * Constructor for MFSMetadataSelection.
	 */
    public MFSMetadataSelection(Logger l) {
	logger = l;

    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see commonj.connector.metadata.discovery.MetadataSelection#getDirectionality()
	 */
    public short getDirectionality() {
	return directionality;
    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see commonj.connector.metadata.discovery.MetadataSelection#setDirectionality(short)
	 */
    public void setDirectionality(short d) {
	directionality = d;
    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see commonj.connector.metadata.discovery.MetadataSelection#add(commonj.connector.metadata.discovery.MetadataImportConfiguration)
	 */
    public void add(MetadataImportConfiguration m) throws MetadataException {

	selection.add(m);

    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see commonj.connector.metadata.discovery.MetadataSelection#remove(commonj.connector.metadata.discovery.MetadataImportConfiguration)
	 */
    public void remove(MetadataImportConfiguration metadataObject) {
	selection.remove(metadataObject);

    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see commonj.connector.metadata.discovery.MetadataSelection#getSelection()
	 */
    public MetadataImportConfiguration[] getSelection() {
	// The array is typed to the MFS class, so any other MetadataImportConfiguration added to the
	// list makes the cast below throw ClassCastException.
	MFSMetadataImportConfiguration[] array = new MFSMetadataImportConfiguration[selection
		.size()];
	Iterator sel = selection.iterator();
	int i = 0;
	while (sel.hasNext()) {
	    MFSMetadataImportConfiguration c = (MFSMetadataImportConfiguration) sel
		    .next();
	    array[i++] = c;
	    try {
		// Re-applying a configuration's own group leaves it unchanged but overwrites the static
		// field; a failure is logged and the loop goes on, since the entry is already stored.
		appliedProperties = c.getAppliedConfigurationProperties();
		c.applyConfigurationProperties(appliedProperties);
	    } catch (MetadataException e) {
		IMSTMMetadataDiscovery.getLogger().severe(e.getMessage());
		e.printStackTrace();
	    }
	}
	return array;
    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see commonj.connector.metadata.discovery.MetadataSelection#createSelectionProperties()
	 */
    public PropertyGroup createSelectionProperties() {
	// No selection-level properties are offered, so callers get null.
	return null;
    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see commonj.connector.metadata.discovery.MetadataSelection#canAdd(commonj.connector.metadata.discovery.MetadataObject)
	 */
    public MetadataImportConfiguration canAdd(MetadataObject mo) {
	// Each call builds a fresh configuration and does not add it; mo must be an MFSMetadataObject
	// or the cast fails.
	MetadataImportConfiguration m = new MFSMetadataImportConfiguration(
		(MFSMetadataObject) mo, logger);
	return m;
    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see commonj.connector.metadata.discovery.MetadataSelection#applySelectionProperties(commonj.connector.metadata.discovery.properties.PropertyGroup)
	 */
    public void applySelectionProperties(PropertyGroup pg)
	    throws MetadataException {
	appliedProperties = pg;
    }

    /**
	 * Returns the applied selection properties.
	 * 
	 * @return the applied selection properties
	 */
    public static PropertyGroup getAppliedSelectionProperties() {
	// Being static, this returns whatever any instance last wrote, including a value left by
	// getSelection.
	return appliedProperties;
    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see commonj.connector.metadata.discovery.MetadataSelection#getPath()
	 */
    public String getPath() {
	return this.path;
    }

    /*
	 * (non-Javadoc)
	 * 
	 * @see commonj.connector.metadata.discovery.MetadataSelection#getConnection()
	 */
    public MetadataConnection getConnection() {
	return connection;
    }

    /**
	 * Sets the connection.
	 * 
	 * @param newConnection
	 */
    public void setConnection(MetadataConnection newConnection) {
	connection = newConnection;
    }

}
