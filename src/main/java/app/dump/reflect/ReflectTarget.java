package app.dump.reflect;

import java.lang.reflect.Field;

/**
 * <h2>ReflectTarget</h2>
 */
public class ReflectTarget {
    private Field[] fields;
    private Object target;

    /**
     * Constructor
     * @param fArr array of fields
     * @param obj target object
     */
    public ReflectTarget(Field[] fArr, Object obj) {
        this.fields = fArr;
        this.target = obj;
    }

    /**
     * Get target
     * @return target
     */
    public Object getTarget() {
        return this.target;
    }

    /**
     * Get fields
     * @return array of fields
     */
    public Field[] getFields() {
        return this.fields;
    }

    /**
     * Set fields
     * @param fArr array of fields
     */
    public void setFields(Field[] fArr) {
        this.fields = fArr;
    }

    /**
     * Set target
     * @param obj target object
     */
    public void setTarget(Object obj) {
        this.target = obj;
    }
}
