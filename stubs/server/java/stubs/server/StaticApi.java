/*
 * Stands in for the app's two image servers and its web pages: an image path serves the upload
 * stored under that key (Send's bucket; the app builds host + "/" + key), any other image path one
 * plain placeholder PNG made here, any other web path a short HTML page titled after the path.
 */
package stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class StaticApi {

    private static byte[] png;

    static void register(LocalServer server) {
        server.on("GET", LocalServer.IMAGE + "/*", req -> SendApi.uploaded(req.var("*")));
        server.on("GET", LocalServer.IMAGE2 + "/*", req -> SendApi.uploaded(req.var("*")));
        server.on("GET", LocalServer.WEB + "/*", req -> req.path.matches("(?i).*\\.(png|jpe?g|gif|webp)") ? image() : page(req.var("*")));
    }

    static synchronized LocalServer.Reply image() throws IOException {
        if (png == null) {
            System.setProperty("java.awt.headless", "true");
            BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = picture.createGraphics();
            g.setColor(new Color(0x9E, 0xB4, 0xC8));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", out);
            png = out.toByteArray();
        }
        return new LocalServer.Reply("image/png", png);
    }

    private static LocalServer.Reply page(String path) {
        String[] parts = path.split("/");
        String title = parts.length == 0 || parts[parts.length - 1].isEmpty() ? "home" : parts[parts.length - 1];
        title = title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>";
        return new LocalServer.Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
