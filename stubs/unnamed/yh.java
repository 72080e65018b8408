// Stand-in for Minecraft 1.21.11, which no registry serves: a text component (obfuscated name).
package unnamed;

public final class yh extends Component {
    private yh(String text) {
        super(text);
    }

    public static yh b(String text) {
        return new yh(text);
    }
}
