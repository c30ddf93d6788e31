// Part of the stand-in backend (see StubServer): thrown by a handler to answer an error envelope,
// code 10000 (business error: a missing or wrong field, an unknown id) or 10001 (unknown or
// expired Token), with msg for the app to show.
package stubserver;

public class Fail extends RuntimeException {
    public static final int BUSINESS = 10000;
    public static final int TOKEN = 10001;

    public final int code;

    public Fail(String msg) {
        this(BUSINESS, msg);
    }

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
