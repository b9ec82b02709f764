package zenmeza;

/** (message room msg), (message settings room-name msg): speak with the type TextMessage. */
public final class core$message extends core$speak.typed {
    public core$message() {
        super("TextMessage");
    }
}
