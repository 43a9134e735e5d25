package com.ibm.ims.mfs.emd.description;

/**
 * Utilities of the MFS descriptions; the data binding emitter only creates one.
 */
public class GeneralUtil {
}
