package zenmeza;

/** (tweet room url), (tweet settings room-name url): speak with the type TweetMessage. */
public final class core$tweet extends core$speak.typed {
    public core$tweet() {
        super("TweetMessage");
    }
}
