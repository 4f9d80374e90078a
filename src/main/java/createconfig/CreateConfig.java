package createconfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CreateConfig {

    /**
     * Writes a ".config" file next to the first input file, listing the
     * sensors found in all input files and the input files themselves.
     */
    public static void main(String[] inputFiles) {
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(inputFiles[0] + ".config"))) {

            String line;
            String[] fields;
            // A set, so each sensor is listed once, in no fixed order.
            Set<String> sensorSet = new HashSet<>();
            String datalist = "";

            for (String arg : inputFiles) {
                // Every name gets a trailing space, so inputs a and b give "data a b ".
                datalist = datalist + arg + " ";

                try (BufferedReader br = new BufferedReader(new FileReader(arg))) {
                    // read until end of file or the first empty line; the third field is the sensor
                    while ((line = br.readLine()) != null && line.length() != 0) {
                        fields = line.split(" ");
                        // A line with fewer than three space-separated fields throws here, and the
                        // catch below ends the run before anything is written.
                        sensorSet.add(fields[2]);
                    }
                }
            }

            bw.append("sensor ");
            Iterator<String> it = sensorSet.iterator();
            while (it.hasNext()) {
                bw.append(it.next() + " ");
            }
            bw.newLine();
            bw.append("weight 1");
            bw.newLine();
            bw.append("data " + datalist);
            bw.newLine();
            bw.append("mode 0");
            bw.newLine();
            bw.append("model model");

            // Closing flushes the buffer; without it the file may stay empty.
            bw.close();

        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.getLogger(CreateConfig.class.getName()).log(Level.SEVERE, null, ex);
            throw new RuntimeException(ex);
        }
    }
}
