/*
 * Stand-in for the metadata discovery API's metadata object, which no registry serves.
 */
package commonj.connector.metadata.discovery;

public interface MetadataObject {

    String getDisplayName();
}
