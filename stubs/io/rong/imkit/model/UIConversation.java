// Stand-in for the RongCloud IM kit (io.rong): a row of the conversation list.
package io.rong.imkit.model;

public class UIConversation {
}
