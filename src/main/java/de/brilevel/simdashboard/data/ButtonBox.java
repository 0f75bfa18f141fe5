/*
 * Immutable value holding a button box name, its game id and its box id; equality and hashing use
 * all three fields.
 */
package de.brilevel.simdashboard.data;

public final class ButtonBox {
    private final String name;
    private final int buttonBoxGameId;
    private final int buttonBoxId;

    public ButtonBox(String name, int buttonBoxGameId, int buttonBoxId) {
        this.name = name;
        this.buttonBoxGameId = buttonBoxGameId;
        this.buttonBoxId = buttonBoxId;
    }

    public final int getButtonBoxGameId() {
        return this.buttonBoxGameId;
    }

    public final int getButtonBoxId() {
        return this.buttonBoxId;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ButtonBox)) return false;

        ButtonBox other = (ButtonBox) o;
        // Intrinsics.areEqual treats two null names as equal instead of calling equals on a null
        // reference.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name)) return false;
        if (buttonBoxGameId != other.buttonBoxGameId) return false;
        return buttonBoxId == other.buttonBoxId;
    }


    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over name, game id, then box id; e.g. a name hash h, game id
        // 2 and box id 5 give (31*h + 2)*31 + 5, with int overflow wrapping around.
        int result = name.hashCode();
        result = 31 * result + buttonBoxGameId;
        result = 31 * result + buttonBoxId;
        return result;
    }

    @Override
    public String toString() {
        return "ButtonBox(name=" + name + ", buttonBoxGameId=" + buttonBoxGameId + ", buttonBoxId=" + buttonBoxId + ")";
    }
}
