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
        String hmac = YLPacker.pack(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        String lastHmac = args.length > 1 ? YLPacker.pack(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8)) : null;
        System.out.println("result: " + QNAlgorithmPlugin.algorithm(hmac, lastHmac));
    }
}
