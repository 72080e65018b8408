// Stand-in for Minecraft 1.21.11, which no registry serves: a text component.
package unnamed;

public class Component {
    private final String text;

    protected Component(String text) {
        this.text = text;
    }

    /** The stand-in has no language files: a translatable text reads as its key. */
    public static Component translatable(String key) {
        return new Component(key);
    }

    public String getString() {
        return text;
    }
}
