package zenmeza;

/** (play-sound room sound), (play-sound settings room-name sound): speak with the type SoundMessage. */
public final class core$play_sound extends core$speak.typed {
    public core$play_sound() {
        super("SoundMessage");
    }
}
