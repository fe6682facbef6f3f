/*
 * Adds no fields: one constructor makes an empty action, the other parses through ActionItem.
 */
package unnamed;

/**
 * An action given as a type and its params; the dispatcher opens it like any ActionItem.
 */
public class JumpAction extends ActionItem {
	public JumpAction() {
	}

	JumpAction(JsonNode node) {
		super(node);
	}
}
