package com.like;

/**
 * Stand-in for com.like.OnLikeListener (LikeButton, not served by Maven Central).
 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
