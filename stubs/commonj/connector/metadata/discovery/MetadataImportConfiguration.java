/*
 * Stand-in for the metadata discovery API's import configuration, which no registry serves.
 */
package commonj.connector.metadata.discovery;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

public interface MetadataImportConfiguration {

    MetadataObject getMetadataObject();

    void applyConfigurationProperties(PropertyGroup pg) throws MetadataException;

    PropertyGroup getAppliedConfigurationProperties();

    PropertyGroup createConfigurationProperties() throws MetadataException;

    void setDescription(String desc);

    String getDescription();
}
