/*
 * Holds a fixed name and value, plus a label assignable after construction.
 */
package app.model2;

public final class NamedValue {

    public final String name;
    public final String value;
    public String label;


    public NamedValue(String name, String value){
        this.name = name;
        this.value = value;
    }

}
