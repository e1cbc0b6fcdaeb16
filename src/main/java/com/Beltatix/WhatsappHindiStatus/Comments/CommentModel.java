/*
 * Holds one comment's author name and text, as CommentsActivity reads them from the userName and
 * userComment keys of each child under a post.
 */
package com.Beltatix.WhatsappHindiStatus.Comments;

/**
 * One comment: who wrote it and what.
 */
public class CommentModel {

    String userName;
    String userComment;

    public CommentModel(String userName, String userComment) {
        this.userName = userName;
        this.userComment = userComment;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserComment() {
        return userComment;
    }
}
