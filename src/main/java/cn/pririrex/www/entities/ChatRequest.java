package cn.pririrex.www.entities;

import java.util.List;

/**
 * A new chat post: its text and the keys of its uploaded images (absent when it has none).
 */
public class ChatRequest {
    private String content;
    private List<String> images;
}
