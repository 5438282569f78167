/*
 * Holds one package-visible int, set by its only constructor.
 */
package com.drararen.svc;

public class test {
    int x;

    public test(int x){
        this.x = x;
    }


}
