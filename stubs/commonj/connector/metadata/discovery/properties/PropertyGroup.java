/*
 * Stand-in for the metadata discovery API's property group, which no registry serves.
 */
package commonj.connector.metadata.discovery.properties;

public interface PropertyGroup extends PropertyDescriptor {

    PropertyDescriptor[] getProperties();
}
