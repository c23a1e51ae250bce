package org.dranotra.teaapps.contexts;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.dranotra.teaapps.Context;
import org.dranotra.teaapps.ContextConfig;

/**
 * Reads, writes, lists, moves and deletes files. Text is read and written in UTF-8.
 */
public class FileSystemContext implements Context {

    /** Needs nothing from the config. */
    public void init(ContextConfig config) {
    }

    public boolean deleteFile(String filePath) throws IOException {
        return Files.deleteIfExists(Paths.get(filePath));
    }

    public byte[] getFileBytes(String filePath) throws IOException {
        return Files.readAllBytes(Paths.get(filePath));
    }

    /** The names of the files and folders in the directory, sorted. */
    public String[] listFiles(String directoryPath) throws IOException {
        try (Stream<Path> files = Files.list(Paths.get(directoryPath))) {
            return files.map(file -> file.getFileName().toString()).sorted().toArray(String[]::new);
        }
    }

    /** Moves the file, refusing to replace a file that exists. */
    public void moveFile(String srcPath, String dstPath) throws IOException {
        moveFile(srcPath, dstPath, false);
    }

    /** Moves the file, replacing a file that exists only where overwrite is true. */
    public void moveFile(String srcPath, String dstPath, boolean overwrite) throws IOException {
        if (overwrite) {
            Files.move(Paths.get(srcPath), Paths.get(dstPath), StandardCopyOption.REPLACE_EXISTING);
        } else {
            Files.move(Paths.get(srcPath), Paths.get(dstPath));
        }
    }

    public String readFileAsString(String filePath) throws IOException {
        return Files.readString(Paths.get(filePath), StandardCharsets.UTF_8);
    }

    public void writeToFile(String filePath, byte[] fileData) throws IOException {
        Files.write(Paths.get(filePath), fileData);
    }

    public void writeToFile(String filePath, String fileData) throws IOException {
        Files.writeString(Paths.get(filePath), fileData, StandardCharsets.UTF_8);
    }
}
