/*
 * Exercises a selection's bookkeeping: configurations from canAdd are added and removed, and the
 * rest stay readable. Directionality and connection are stored and returned.
 */
package com.ibm.ims.mfs.emd.discovery;

import static org.junit.Assert.*;

import commonj.connector.metadata.discovery.MetadataImportConfiguration;
import commonj.connector.metadata.discovery.connection.MetadataConnection;

import org.junit.Test;

public class MFSMetadataSelectionTest {

    @Test
    public void selectionAddRemoveAndRead() throws Exception {
	MFSMetadataSelection selection = new MFSMetadataSelection(null);
	MetadataImportConfiguration pay = selection.canAdd(new MFSMetadataObject("PAYIN"));
	MetadataImportConfiguration hist = selection.canAdd(new MFSMetadataObject("HISTIN"));
	selection.add(pay);
	selection.add(hist);
	// After removing pay, only hist remains and still reports its operation name, runHISTIN.
	selection.remove(pay);
	assertArrayEquals(new Object[] { hist }, selection.getSelection());
	assertEquals("runHISTIN", selection.getSelection()[0].getMetadataObject().getDisplayName());

	selection.setDirectionality(MFSMetadataSelection.OUTBOUND);
	assertEquals(MFSMetadataSelection.OUTBOUND, selection.getDirectionality());
	// An empty anonymous body compiles because the type declares no abstract members.
	MetadataConnection connection = new MetadataConnection() {
	};
	selection.setConnection(connection);
	// assertSame checks that the selection returns the very connection object it was given.
	assertSame(connection, selection.getConnection());
    }
}
