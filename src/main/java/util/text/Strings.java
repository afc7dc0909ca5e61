package util.text;

public final class Strings {

	private Strings() {
	}

	public static StringBuilder builder(final String text) {
		return new StringBuilder(text);
	}

}
