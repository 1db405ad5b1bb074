package cn.pririrex.www.entities;

/**
 * The comment as stored, sent back after posting it.
 */
public class ArticleCallbackCommentInfo extends CommentInfo {
}
