/*
 * Reads one or two JSON payload files as UTF-8 text, packs each with YLPacker and hands them to
 * QNAlgorithmPlugin.algorithm as the current and previous measurement, then prints the answer.
 * With no second argument the previous measurement is null.
 */
package com.dravanex.qnalgorithmplugin.example;

import com.dravanex.qnalgorithmplugin.QNAlgorithmPlugin;
import com.yl.pack.YLPacker;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Does the scale SDK's part: packs the current payload (and the previous one, if named), calls
 * the plug-in and prints what it returns.
 * Usage: AlgorithmExample current.json [previous.json]
 */
public class AlgorithmExample {

    public static void main(String[] args) throws Exception {
        String lastHmac = args.length > 1 ? packFile(args[1]) : null;
        // Concatenation prints the answer's toString, or "null" when the plug-in rejects the
        // payload.
        System.out.println("result: " + QNAlgorithmPlugin.algorithm(packFile(args[0]), lastHmac));
    }

    private static String packFile(String path) throws Exception {
        return YLPacker.pack(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }
}
