/*
 * Stand-in for the metadata discovery API's selection, which no registry serves.
 */
package commonj.connector.metadata.discovery;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.connection.MetadataConnection;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

public interface MetadataSelection {

    short getDirectionality();

    void setDirectionality(short d);

    void add(MetadataImportConfiguration m) throws MetadataException;

    void remove(MetadataImportConfiguration m);

    MetadataImportConfiguration[] getSelection();

    PropertyGroup createSelectionProperties();

    MetadataImportConfiguration canAdd(MetadataObject mo);

    void applySelectionProperties(PropertyGroup pg) throws MetadataException;

    String getPath();

    MetadataConnection getConnection();
}
