package cn.pririrex.www.entities;

/**
 * Body of the avatar upload key request. An avatar is a single image, so nothing needs to be
 * filled in; it is sent as an empty JSON object.
 */
public class UploadAvatarRequest {
}
