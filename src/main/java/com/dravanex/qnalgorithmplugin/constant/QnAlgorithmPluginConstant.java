/*
 * Holds a single public string constant, ALGORITHM_TAG, for other code to share.
 */
package com.dravanex.qnalgorithmplugin.constant;

public class QnAlgorithmPluginConstant {

    public static final String ALGORITHM_TAG = "QnAlgorithmPlugin";

}
