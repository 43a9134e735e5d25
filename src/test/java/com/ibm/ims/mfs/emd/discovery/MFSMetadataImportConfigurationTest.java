/*
 * Builds configurations for MIDs of one MFS file through a fresh selection and checks the property
 * groups they produce. It covers the default values and valid values of each property, the copying
 * of applied values by name, and the veto path when a copied or edited value is refused. The
 * helpers read single and multi values by exact property name from a group's top level.
 */
package com.ibm.ims.mfs.emd.discovery;

import static org.junit.Assert.*;

import com.ibm.etools.mfs.soa.importer.MFSImporterSOA;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMPG_InteractionSpec;
import com.ibm.ims.mfs.emd.discovery.properties.*;
import com.ibm.ims.mfs.emd.extension.properties.*;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyDescriptor;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import java.io.FileReader;
import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class MFSMetadataImportConfigurationTest {

    @BeforeClass
    public static void readSource() throws Exception {
	// The importer must hold the MFS source before any configuration is built; it is loaded once
	// for the class.
	MFSImporterSOA.importSource(new FileReader("example/payroll.mfs"));
    }

    static MFSMetadataImportConfiguration configure(String mid) {
	// A null logger is passed; each call builds a new configuration with nothing applied.
	return (MFSMetadataImportConfiguration) new MFSMetadataSelection(null).canAdd(new MFSMetadataObject(mid));
    }

    /**
     * Top level only, exact name, first match, null when absent; a missing property then fails in
     * the cast inside value or values.
     */
    static PropertyDescriptor get(PropertyGroup pg, String name) {
	PropertyDescriptor[] properties = pg.getProperties();
	for (int i = 0; i < properties.length; i++) {
	    if (properties[i].getName().equals(name)) {
		return properties[i];
	    }
	}
	return null;
    }

    static Object value(PropertyGroup pg, String name) {
	return ((SingleValuedPropertyImpl) get(pg, name)).getValue();
    }

    static Object[] values(PropertyGroup pg, String name) {
	return ((MultiValuedPropertyImpl) get(pg, name)).getValues();
    }

    @Test
    public void configurationOfMID() throws Exception {
	PropertyGroup pg = configure("PAYIN").createConfigurationProperties();
	assertEquals("runPAYIN", value(pg, MFSOperationProperty.MFS_OPERATION_PROP));
	assertEquals("PAYIN", value(pg, MFSMIDNameProperty.MFS_MID_NAME));
	assertEquals("1", value(pg, MFSLogicalPageProperty.MFS_LOGICAL_PAGE_PROP));
	// The MOD list holds one chosen value, while its valid values name both MODs of the file.
	assertArrayEquals(new Object[] { "PAYOUT" }, values(pg, MFSMODNameProperty.MFS_MOD_NAME));
	assertArrayEquals(new Object[] { "PAYOUT", "HISTOUT" },
		((BasePropertyImpl) get(pg, MFSMODNameProperty.MFS_MOD_NAME)).getValidValues());
	assertEquals("(3270,2)", value(pg, MFSDeviceTypeProperty.MFS_DEVICE_TYPE));
	assertArrayEquals(new Object[] { "IGNORE", "(PFK,CARD)" },
		((BasePropertyImpl) get(pg, MFSDeviceFeatureProperty.MFS_DEVICE_FEAT)).getValidValues());
	// The interaction spec is a nested group, so its properties are reached by looking it up
	// first.
	PropertyGroup iSpec = (PropertyGroup) get(pg, "InteractionSpec");
	assertEquals("PAYOUT", value(iSpec, "MapName"));
	assertEquals(3, value(iSpec, "IMSRequestType"));
    }

    @Test
    public void midWithNoModAndTwoPages() throws Exception {
	PropertyGroup pg = configure("HISTIN").createConfigurationProperties();
	// HISTIN has no MOD of its own; the expected list and the null MapName show how that case is
	// filled.
	assertArrayEquals(new Object[] { "DFSMO2" }, values(pg, MFSMODNameProperty.MFS_MOD_NAME));
	assertNull(value((PropertyGroup) get(pg, "InteractionSpec"), "MapName"));
	assertArrayEquals(new Object[] { "1", "2" },
		((BasePropertyImpl) get(pg, MFSLogicalPageProperty.MFS_LOGICAL_PAGE_PROP)).getValidValues());
    }

    @Test
    public void appliedValuesCopiedByName() throws Exception {
	PropertyGroup applied = configure("PAYIN").createConfigurationProperties();
	((SingleValuedPropertyImpl) get(applied, MFSOperationProperty.MFS_OPERATION_PROP)).setValue("payroll");
	MFSMetadataImportConfiguration c = configure("PAYIN");
	// Applied values take effect only at the next createConfigurationProperties, which copies them
	// into the new group by name.
	c.applyConfigurationProperties(applied);
	PropertyGroup pg = c.createConfigurationProperties();
	assertEquals("payroll", value(pg, MFSOperationProperty.MFS_OPERATION_PROP));
	// Copying appends through addValue, so the applied PAYOUT joins the default PAYOUT and the
	// duplicate is kept.
	assertArrayEquals(new Object[] { "PAYOUT", "PAYOUT" }, values(pg, MFSMODNameProperty.MFS_MOD_NAME));

	// A disabled target keeps its value
	PropertyGroup other = configure("HISTIN").createConfigurationProperties();
	((BasePropertyImpl) get(other, MFSOperationProperty.MFS_OPERATION_PROP)).setEnabled(false);
	// copyValues matches properties by name across different MIDs: PAYIN's MID name lands in
	// HISTIN's group, while the disabled operation keeps runHISTIN.
	MFSMetadataImportConfiguration.copyValues(applied, other);
	assertEquals("runHISTIN", value(other, MFSOperationProperty.MFS_OPERATION_PROP));
	assertEquals("PAYIN", value(other, MFSMIDNameProperty.MFS_MID_NAME));

	// A value of another declared type is not copied
	PropertyGroupMFSImpl typed = new PropertyGroupMFSImpl("Typed");
	MFSMIDNameProperty number = new MFSMIDNameProperty(MFSMIDNameProperty.MFS_MID_NAME, Integer.class);
	// Set before the property joins a group, so there are no listeners to ask and no veto is
	// possible.
	number.setValue(7);
	typed.addProperty(number);
	// The source property is declared Integer and the target String, so the MID name stays PAYIN.
	MFSMetadataImportConfiguration.copyValues(typed, other);
	assertEquals("PAYIN", value(other, MFSMIDNameProperty.MFS_MID_NAME));

	// A vetoed copy fails the build, and no half-built group is kept
	MFSMetadataImportConfiguration pay = configure("PAYIN");
	// The applied HISTIN group carries a logical page that PAYIN's page property vetoes, so
	// building fails with MetadataException.
	pay.applyConfigurationProperties(configure("HISTIN").createConfigurationProperties());
	try {
	    pay.createConfigurationProperties();
	    fail("page 2 taken");
	} catch (MetadataException e) {
	}
	// Clearing the applied group makes the next build use the defaults again, showing the failed
	// build left nothing behind.
	pay.applyConfigurationProperties(null);
	assertEquals("PAYIN", value(pay.createConfigurationProperties(), MFSMIDNameProperty.MFS_MID_NAME));
    }

    @Test
    public void editingReachesListenersAndVetoRefuses() throws Exception {
	PropertyGroupMFSImpl pg = (PropertyGroupMFSImpl) configure("HISTIN").createConfigurationProperties();
	Vector heard = new Vector();
	// The listener is on the group, so it hears every member's change; here only the page changes.
	pg.addPropertyChangeListener(e -> heard.add(e.getNewValue()));
	SingleValuedPropertyImpl page = (SingleValuedPropertyImpl) get(pg, MFSLogicalPageProperty.MFS_LOGICAL_PAGE_PROP);
	page.setValue("1");
	assertEquals(Arrays.asList("1"), heard);
	try {
	    // 3 is not among HISTIN's valid pages 1 and 2, so the page property vetoes it. checkChange
	    // throws before the value is stored or listeners are told, which is why the value stays 1
	    // and heard keeps one entry.
	    page.setValue("3");
	    fail("page 3 taken");
	} catch (MetadataException e) {
	    assertEquals("1", page.getValue());
	    assertEquals(1, heard.size());
	}
    }
}
