/*
 * Plain holder for the parameters of a model query: name, accuracy level, level and active flag,
 * all set by the constructor and left as public mutable fields.
 */
package com.huawei.hms.mlsdk.model.download.impl.data;

public class ModelQueryRequest {
    /**
     * model name
     */
    public String modelName;

    /**
     * model accuracy level
     */
    public String modelAccuracyLevel;

    /**
     * model level
     */
    public int modelLevel;

    /**
     * is active model
     */
    public boolean isActive;

    /**
     * Model query request constructor.
     */
    public ModelQueryRequest(String modelName, String modelAccuracyLevel, int modelLevel, boolean isActive) {
        this.modelName = modelName;
        this.modelAccuracyLevel = modelAccuracyLevel;
        this.modelLevel = modelLevel;
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ModelQueryRequest{");
        sb.append("modelName='").append(modelName).append('\'');
        sb.append(", modelAccuracyLevel='").append(modelAccuracyLevel).append('\'');
        // The numeric level and the boolean flag are quoted like the strings, so a level of 2
        // prints as modelLevel='2'.
        sb.append(", modelLevel='").append(modelLevel).append('\'');
        sb.append(", isActive='").append(isActive).append('\'').append('}');
        return sb.toString();
    }
}
