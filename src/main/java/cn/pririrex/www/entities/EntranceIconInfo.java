package cn.pririrex.www.entities;

/**
 * Entrance icon block of the recommend tab. The data carries it, but nothing reads its fields yet.
 */
public class EntranceIconInfo {
}
