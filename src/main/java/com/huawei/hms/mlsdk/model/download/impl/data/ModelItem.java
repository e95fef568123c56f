package com.huawei.hms.mlsdk.model.download.impl.data;

/**
 * Fields are public and non-final. The two-argument constructor leaves accuracy level null, level
 * 0 and isActive false.
 */
public class ModelItem {
    /**
     * model name
     */
    public String modelName;

    /**
     * model version
     */
    public String modelVersion;

    /**
     * model level
     */
    public int modelLevel;

    /**
     * model accuracy level
     */
    public String modelAccuracyLevel;

    /**
     * is model the active model
     */
    public boolean isActive;

    /**
     * Model item constructor.
     *
     * @param modelName model name
     * @param modelVersion model version
     */
    public ModelItem(String modelName, String modelVersion) {
        this.modelName = modelName;
        this.modelVersion = modelVersion;
    }

    /**
     * get model name
     *
     * @return String
     */
    public String getModelName() {
        return modelName;
    }

    /**
     * get model version
     *
     * @return String
     */
    public String getModelVersion() {
        return modelVersion;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ModelItem{");
        sb.append("modelName='").append(modelName).append('\'');
        sb.append(", modelVersion='").append(modelVersion).append('\'');
        // modelLevel and isActive are not included in this text.
        sb.append(", modelAccuracyLevel='").append(modelAccuracyLevel).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * set model accuracy level
     *
     * @param modelAccuracyLevel accuracy level
     */
    public void setModelAccuracyLevel(String modelAccuracyLevel) {
        this.modelAccuracyLevel = modelAccuracyLevel;
    }

    /**
     * set model version
     *
     * @param modelVersion model version
     */
    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    /**
     * set model level
     *
     * @param modelLevel model level
     */
    public void setModelLevel(int modelLevel) {
        this.modelLevel = modelLevel;
    }

    /**
     * set whether it is the current active model
     *
     * @param isActive  active flag
     */
    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }
}
