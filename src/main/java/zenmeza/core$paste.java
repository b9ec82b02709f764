package zenmeza;

/** (paste room msg), (paste settings room-name msg): speak with the type PasteMessage. */
public final class core$paste extends core$speak.typed {
    public core$paste() {
        super("PasteMessage");
    }
}
