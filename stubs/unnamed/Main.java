// Stand-in for Minecraft 1.21.11, which no registry serves: the host's start. It boots the client, opens the
// title screen and reads one command a line: move X Y, click X Y (GUI units), key CODE, wait MS, shot FILE.png,
// quit. After each it prints the open screen's class, "in game", or "stopped".
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        gfj game = boot(args);
        System.out.println(status(game));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; game.isRunning() && (line = input.readLine()) != null; ) {
            if (!line.isBlank()) System.out.println(run(game, line));
        }
    }

    public static gfj boot(String... args) {
        String username = "Player";
        File gameDirectory = new File(".");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--username")) username = args[i + 1];
            else if (args[i].equals("--gameDir")) gameDirectory = new File(args[i + 1]);
            else throw new IllegalArgumentException("Unknown option " + args[i]);
        }
        gfj game = new gfj(username, gameDirectory);
        game.a(new HorizonTitleScreen());
        game.render();
        return game;
    }

    public static String run(gfj game, String command) throws IOException, InterruptedException {
        String[] words = command.trim().split("\\s+");
        switch (words[0]) {
            case "move" -> game.move(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            case "click" -> {
                game.move(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                game.click();
            }
            case "key" -> game.key(Integer.parseInt(words[1]));
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            case "shot", "quit" -> {
            }
            default -> {
                return "unknown command: " + command;
            }
        }
        if (words[0].equals("quit")) game.stop();
        if (!game.isRunning()) return "stopped";
        game.render();
        if (words[0].equals("shot")) ImageIO.write(game.frame, "png", new File(words[1]));
        return status(game);
    }

    private static String status(gfj game) {
        return game.screen() == null ? "in game" : game.screen().getClass().getSimpleName();
    }
}
