/*
 * Runs one MID through discovery and then generation, printing as it goes. The importer is loaded
 * first. The selection turns the MID into a configuration, and the configuration builds a property
 * group that main prints and then reads for the logical page. That page drives the adapter handed
 * to the emitter.
 */
package com.ibm.ims.mfs.emd.example;

import com.ibm.etools.mfs.soa.importer.MFSImporterSOA;
import com.ibm.ims.mfs.emd.databinding.generator.MFSDataBindingEmitterJET;
import com.ibm.ims.mfs.emd.databinding.generator.MFSDataBindingGenerationAdapter;
import com.ibm.ims.mfs.emd.discovery.MFSMetadataImportConfiguration;
import com.ibm.ims.mfs.emd.discovery.MFSMetadataObject;
import com.ibm.ims.mfs.emd.discovery.MFSMetadataSelection;
import com.ibm.ims.mfs.emd.discovery.properties.MFSLogicalPageProperty;
import com.ibm.ims.mfs.emd.extension.properties.BasePropertyImpl;
import com.ibm.ims.mfs.emd.extension.properties.MultiValuedPropertyImpl;
import com.ibm.ims.mfs.emd.extension.properties.PropertyGroupMFSImpl;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.discovery.MetadataImportConfiguration;
import commonj.connector.metadata.discovery.properties.PropertyDescriptor;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import java.io.FileReader;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Does the metadata discovery wizard's part, which is not here: reads an MFS source, builds the
 * configuration of one MID, adds it to the selection and generates the data binding classes.
 * Arguments: the MFS source, the MID, and optionally the package of the generated classes.
 */
public class MFSExample {

    public static void main(String[] args) throws Exception {
	// Comes first because the adapter looks up its message's statements in the importer. Without a
	// first argument, args[0] throws ArrayIndexOutOfBoundsException.
	MFSImporterSOA.importSource(new FileReader(args[0]));
	// With only two arguments the generated classes go to com.example.mfs.
	String packageName = args.length > 2 ? args[2] : "com.example.mfs";
	MFSMetadataSelection selection = new MFSMetadataSelection(Logger.getLogger("MFSExample"));
	MFSMetadataImportConfiguration configuration = (MFSMetadataImportConfiguration) selection
		.canAdd(new MFSMetadataObject(args[1]));
	PropertyGroupMFSImpl pg = (PropertyGroupMFSImpl) configuration.createConfigurationProperties();
	System.out.println(pg.getDisplayName() + ": " + pg.getDescription());
	print(pg, "");
	selection.add(configuration);
	MetadataImportConfiguration[] selected = selection.getSelection();
	for (int i = 0; i < selected.length; i++) {
	    System.out.println("Selected: " + selected[i].getMetadataObject().getDisplayName());
	}
	// The logical page chosen in the group names the generated class: MID PAYIN with page "1"
	// gives PAYINPage1Type.
	String page = (String) ((SingleValuedPropertyImpl) find(pg, MFSLogicalPageProperty.MFS_LOGICAL_PAGE_PROP)).getValue();
	MFSDataBindingEmitterJET emitter = new MFSDataBindingEmitterJET();
	// The code page name is passed on unchanged; the tests find it in every generated marshalling
	// call.
	System.out.println(emitter.generate(new MFSDataBindingGenerationAdapter(packageName, args[1], page, "Cp037")));
	// A MOD chosen in the configuration is generated too, always from its logical page "1".
	if (configuration.selMOD != null) {
	    System.out.println(emitter.generate(new MFSDataBindingGenerationAdapter(packageName, configuration.selMOD, "1", "Cp037")));
	}
    }

    /**
     * Matches names exactly and only on the group's top level. The first match wins, and null
     * comes back when nothing matches.
     */
    private static PropertyDescriptor find(PropertyGroup pg, String name) {
	PropertyDescriptor[] properties = pg.getProperties();
	for (int i = 0; i < properties.length; i++) {
	    if (properties[i].getName().equals(name)) {
		return properties[i];
	    }
	}
	return null;
    }

    /**
     * Recurses into nested groups, indenting each level by two more spaces.
     */
    private static void print(PropertyGroup pg, String indent) {
	System.out.println(indent + pg.getName());
	PropertyDescriptor[] properties = pg.getProperties();
	for (int i = 0; i < properties.length; i++) {
	    if (properties[i] instanceof PropertyGroup) {
		print((PropertyGroup) properties[i], indent + "  ");
		continue;
	    }
	    // A descriptor that is not a group must be a BasePropertyImpl, or the cast throws.
	    BasePropertyImpl property = (BasePropertyImpl) properties[i];
	    Object value = property instanceof MultiValuedPropertyImpl
		    ? Arrays.asList(((MultiValuedPropertyImpl) property).getValues())
		    : ((SingleValuedPropertyImpl) property).getValue();
	    // Valid values are appended only when the property has some, e.g. MODName = [PAYOUT] of
	    // [PAYOUT, HISTOUT].
	    System.out.println(indent + "  " + property.getName() + " = " + value
		    + (property.getValidValues() == null ? "" : " of " + Arrays.asList(property.getValidValues())));
	}
    }
}
