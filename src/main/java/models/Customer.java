/*
 * One customer read from a JSON object; optString turns missing fields into empty text, so no
 * field is null. toString gives the row text RowAdapter shows, ending with the balance and " Tk".
 */
package models;

import org.json.JSONObject;

public class Customer {
    public final String name, number, counter, balance;

    public Customer(JSONObject customer) {
        name = customer.optString("name");
        number = customer.optString("number");
        counter = customer.optString("counter");
        balance = customer.optString("balance");
    }

    @Override
    public String toString() {
        return name + "\nNumber: " + number + "\nCounter: " + counter + "\nBalance: " + balance + " Tk";
    }
}
